/*
 * Declares an empty class with no fields or methods, so it carries no data.
 */
package today.kixx.presentation.model;

public class RegistrationModel {

}
