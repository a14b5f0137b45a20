package today.kixx.domain;

/**
 * Цвета команды
 */
public class Colors {

        /** Основной цвет*/
        public String color1;

        /** Дополнительный цвет*/
        public String color2;
}
