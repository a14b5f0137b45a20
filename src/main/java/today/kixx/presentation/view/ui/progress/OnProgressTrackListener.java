/*
 * Callback that reports progress as a percentage and then its completion.
 */
package today.kixx.presentation.view.ui.progress;

/**
 * 进度追踪监听器
 */
public interface OnProgressTrackListener {

    public void onProgressUpdate(int percent);
    public void onProgressFinish();

}
