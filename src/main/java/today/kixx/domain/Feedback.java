package today.kixx.domain;

/**
 * Краткое описание события, которое произошло
 */
public class Feedback {

    /**
     * Строка-результат, сообщение об успешном завершении действия на сервере.
     */
    public String status;
}
