/*
 * An empty type with no fields or behavior of its own.
 */
package today.kixx.presentation.model;

public class EmailModel {
}
