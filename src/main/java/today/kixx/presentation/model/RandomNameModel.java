/*
 * Holds a single title string and nothing else.
 */
package today.kixx.presentation.model;

public class RandomNameModel {

    public String title;

}
