package today.kixx.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

/**
 * Two maps with Integer keys; Gson parses each JSON object key such as "1" into an Integer, and a
 * non-numeric key makes parsing fail.
 */
public class RulesEntity {

    public HashMap<Integer, String> ampluas;

    @SerializedName(value = "arrangement_rules")
    public HashMap<Integer, HashMap<Integer, Integer>> arrangementRules;
}
