/*
 * A LinearLayout that inflates layout_sn_login into itself and fills its label and icon from
 * SNLoginButton attributes: the text, a colour used for both the label and the icon background,
 * and an icon drawable resource.
 */
package today.kixx.presentation.view.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import today.kixx.R;

public class SNLoginButton extends LinearLayout {

    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.icon)
    ImageView icon;

    public SNLoginButton(Context context) {

        this(context, null);
    }

    public SNLoginButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SNLoginButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SNLoginButton, 0, 0);
        // Attributes are read by raw index into R.styleable.SNLoginButton, so 2, 0 and 1 must
        // match that array's order for text, colour and icon; missing values give null text,
        // colour 0 and resource 0.
        String textS = ta.getString(2);
        int textColor = ta.getColor(0, 0);
        int iconColor = ta.getResourceId(1, 0);
        ta.recycle();

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, the inflated children become children of this layout.
        View view = inflater.inflate(R.layout.layout_sn_login, this, true);

        text = view.findViewById(R.id.text);

        ButterKnife.bind(this, view);

        text.setText(textS);
        text.setTextColor(textColor);
        icon.setBackgroundColor(textColor);
        icon.setImageResource(iconColor);
    }
}
