package today.kixx.data.repository.datasource;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

import today.kixx.data.entity.FeedbackEntity;
import today.kixx.data.net.ApiClient;
import today.kixx.data.net.response.ApiResponse;

public class ApiFeedbackDataStore extends BaseApiDataStore {

    private final ApiClient apiClient = new ApiClient();

    /**
     * Without an attachment the form is sent as is; with one (a file path) the fields and the
     * file, under the part name "file", go as multipart.
     */
    public Observable<ApiResponse<FeedbackEntity>> feedback(String name, String email, String body, String attachement) {
        if (attachement == null) {
            return apiClient.getApi().feedback(getLocale(), name, email, body);
        }
        MediaType text = MediaType.parse("text/plain");
        File file = new File(attachement);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData(
                "file",
                file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        return apiClient.getApi().feedback_attachment(getLocale(),
                RequestBody.create(text, name),
                RequestBody.create(text, email),
                RequestBody.create(text, body),
                filePart);
    }
}
