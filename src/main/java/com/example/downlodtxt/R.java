package com.example.downlodtxt;

/**
 * Defines constants for referencing the resources included in the application
 */
public final class R {

    private R() {
        // empty constructor for instance construction prevention
    }

    /**
     * Defines string values used in the application
     */
    public static final class string {

        private string() {
            // empty constructor for instance construction prevention
        }
        /** Name of the application */
        public static final int app_name = 0x7f0e001c;
    }

    /**
     * Defines xml rules used in the application
     */
    public static final class xml {

        private xml() {
            // empty constructor for instance construction prevention
        }
        public static final int backup_rules = 0x7f110000;
        public static final int data_extraction_rules = 0x7f110001;
    }

    /**
     * Defines theme style resources used in the application
     */
    public static final class style {

        private style() {
            // empty constructor for instance construction prevention
        }
        public static final int Theme_DownlodTxt = 0x7f0f0214;
    }

    /**
     * Defines mipmap values used in the application
     */
    public static final class mipmap {

        private mipmap() {
            // empty constructor for instance construction prevention
        }
        public static final int ic_launcher = 0x7f0c0000;
        public static final int ic_launcher_round = 0x7f0c0001;
    }

    /**
     * Defines layout values used in the application
     */
    public static final class layout {

        private layout() {
            // empty constructor for instance construction prevention
        }
        public static final int activity_main = 0x7f0b001c;
    }

    /**
     * Defines id values used for widgets and entities of the application
     */
    public static final class id {

        private id() {
            // empty constructor for instance construction prevention
        }
        public static final int btnLoad = 0x7f080062;
        public static final int textView = 0x7f0801b6;
    }

    /**
     * Defines drawable values used in the application
     */
    public static final class drawable {

        private drawable() {
            // empty constructor for instance construction prevention
        }
        public static final int ic_launcher_background = 0x7f070067;
        public static final int ic_launcher_foreground = 0x7f070068;
    }

    /**
     * Defines color values used in the application
     */
    public static final class color {

        private color() {
            // empty constructor for instance construction prevention
        }
        public static final int black = 0x7f050021;
        public static final int purple_200 = 0x7f050242;
        public static final int purple_500 = 0x7f050243;
        public static final int purple_700 = 0x7f050244;
        public static final int teal_200 = 0x7f050252;
        public static final int teal_700 = 0x7f050253;
        public static final int white = 0x7f050259;
    }
}
