/*
 * Plain record of one change from oldValue to newValue, with a creation time and a type code.
 */
package today.kixx.presentation.model;

public class MoneyModel {
    public long createdAt;
    public int oldValue;
    public int newValue;
    public int type;
}
