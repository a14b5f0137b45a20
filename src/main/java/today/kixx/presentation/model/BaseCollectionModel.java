/*
 * Base type holding a single integer logicType, which CollectionModel inherits.
 */
package today.kixx.presentation.model;

public class BaseCollectionModel {

    public int logicType;
}
