/*
 * Plain record of a level transition from levelPrev to levelNext, with an image and share texts.
 */
package today.kixx.presentation.model;

public class StageModel {

    public int levelPrev;
    public int levelNext;
    public String image;
    public String shareTitle;
    public String shareDescription;

}
