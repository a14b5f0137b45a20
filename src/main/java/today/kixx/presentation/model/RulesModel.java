/*
 * Holds formation rules keyed by number of players, plus ampluas mapped from integer ids to
 * strings.
 */
package today.kixx.presentation.model;

import java.util.HashMap;

public class RulesModel {

    public HashMap<Integer, HashMap<Integer, Integer>> arrangementRules;
    public HashMap<Integer, String> ampluas;

    /**
     * Returns the inner map stored for the given formation size, or null when there is none. The
     * int is boxed to an Integer, so 11 finds the entry under key 11. arrangementRules must
     * already be set, or containsKey throws NullPointerException.
     */
    public HashMap<Integer, Integer> getArrangementRules(int playersInFormation) {
        if (arrangementRules.containsKey(playersInFormation)) {
            return arrangementRules.get(playersInFormation);
        }
        return null;
    }

    @Override
    public String toString() {
        return "RulesModel{" +
                "arrangementRules=" + arrangementRules +
                ", ampluas=" + ampluas +
                '}';
    }
}
