package today.kixx.domain;

/**
 * Entity
 */
public class Canceled {
    /** Новость, сообщающая об отмене события */
    public Correction correction;
    /** Лига, отменяемая данным эвентом */
    public League league;
}
