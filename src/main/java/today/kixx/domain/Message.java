package today.kixx.domain;

/**
 * Краткое описание события, которое произошло
 */
public class Message {

    /**
     * Строка-результат, сообщение об успешном завершении действия на сервере.
     */
    public String message;
}
