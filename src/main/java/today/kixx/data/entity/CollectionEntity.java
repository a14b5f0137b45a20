/*
 * Gson-mapped collection with an id, title and description, plus a nested list of template
 * objects.
 */
package today.kixx.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CollectionEntity {

    @SerializedName("id") public int id;
    @SerializedName("title") public String title;
    @SerializedName("description") public String description;
    @SerializedName("templates") public List<TemplateEntity> templates;

}
