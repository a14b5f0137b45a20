/*
 * Lineup event stored as a one-entry map. For SELECT the number becomes a position code; for the
 * other kinds it is kept as a number string.
 */
package today.kixx.analytic.event;

import java.util.HashMap;

public class LineupAnalyticsModel extends HashMap<String, String> {

    public enum Lineup {
        ADD("add"),
        REMOVE("remove"),
        SELECT("select");

        private String s;

        Lineup(String str) {
            this.s = str;
        }
    }

    private transient Lineup type;
    /**
     * The default "un" stays when SELECT gets a number outside 0 to 3.
     */
    public transient String value = "un";

    public LineupAnalyticsModel(Lineup s, int num) {
        this.type = s;

        // For example, SELECT with 2 stores "mf", while ADD with 2 stores "2".
        if(s == Lineup.SELECT) {
            switch (num) {
                case 0:
                    this.value = "gk";
                    break;
                case 1:
                    this.value = "df";
                    break;
                case 2:
                    this.value = "mf";
                    break;
                case 3:
                    this.value = "fw";
                    break;
            }
        } else {
            this.value = String.valueOf(num);
        }

        // Stores the converted value, so the map entry and the value field always match.
        this.put(s.s, this.value);
    }

    @Override
    public String toString() {
        return "lineup/" + type.s;
    }
}
