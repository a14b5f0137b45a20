/*
 * Callbacks a search host uses to drive a fragment's result list.
 */
package today.kixx.presentation.view.fragments;

public interface SearchViewFragment {

    void onShowProgress();
    void onRemoveItems();
    void onTextChanged(String query);
}
