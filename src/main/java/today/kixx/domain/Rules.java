package today.kixx.domain;

import java.util.HashMap;

/**
 * Both maps are null until assigned. arrangementRules nests one inner map for each arrangement id.
 */
public class Rules {
    /*
     * amplua code
     */
    public HashMap<Integer, String> ampluas;
    /*
     * key - arrangement id
     * Value - hashmap
     */
    public HashMap<Integer, HashMap<Integer, Integer>> arrangementRules;
}
