package today.kixx.presentation.view.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.twitter.sdk.android.core.identity.TwitterLoginButton;

import today.kixx.R;

/**
 * The Twitter sign-in button in the style of SNLoginButton: it takes the same attributes (text
 * colour, icon, text) and shows the icon before the text.
 */
public class SNTwitterLoginButton extends TwitterLoginButton {

    public SNTwitterLoginButton(Context context) {
        this(context, null);
    }

    public SNTwitterLoginButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public SNTwitterLoginButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SNLoginButton, 0, 0);
        // Read by index in the attribute order of R.styleable.SNLoginButton, as SNLoginButton does.
        String textS = ta.getString(2);
        int textColor = ta.getColor(0, 0);
        int icon = ta.getResourceId(1, 0);
        ta.recycle();

        if (textS != null)
            setText(textS);
        if (textColor != 0)
            setTextColor(textColor);
        setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
    }
}
