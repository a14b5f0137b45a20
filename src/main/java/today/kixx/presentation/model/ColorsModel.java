package today.kixx.presentation.model;

/**
 * The two colours of a team as the server sends them.
 */
public class ColorsModel {
    public String color1;
    public String color2;
}
