package com.fenvevo.txresult;

public final class R {
    private R() {

    }

    public static final class drawable {
        public static int sumup_ic_tx_success = 2131231581;

        private drawable() {

        }
    }

    public static final class id {
        public static int btn_dismiss = 2131361925;
        public static int btn_done = 2131361926;
        public static int btn_print = 2131361938;
        public static int btn_send_receipt = 2131361940;
        public static int iv_success = 2131362232;
        public static int notification_and_buttons = 2131362360;
        public static int toast_notification = 2131362634;
        public static int tv_amount = 2131362665;
        public static int tv_details = 2131362674;
        public static int tv_transaction_successful = 2131362714;

        private id() {

        }
    }

    public static final class layout {
        public static int fragment_transaction_failed = 2131558449;
        public static int fragment_transaction_success = 2131558450;
        public static int layout_toast_and_buttons_success = 2131558454;

        private layout() {

        }
    }

    public static final class string {

        public static int sumup_txresult_cash_result_info = 2131821053;
        public static int sumup_txresult_done = 2131821054;
        public static int sumup_txresult_print_in_progress = 2131821055;
        public static int sumup_txresult_print_missing_transaction_data_message = 2131821056;
        public static int sumup_txresult_print_missing_transaction_data_title = 2131821057;
        public static int sumup_txresult_print_receipt = 2131821058;
        public static int sumup_txresult_print_receipt_download_failed_message = 2131821059;
        public static int sumup_txresult_print_receipt_download_failed_title = 2131821060;
        public static int sumup_txresult_print_timed_out_message = 2131821061;
        public static int sumup_txresult_print_timed_out_title = 2131821062;
        public static int sumup_txresult_send_receipt = 2131821063;
        public static int sumup_txresult_tip_result_info = 2131821064;
        public static int sumup_txresult_transaction_successful = 2131821065;

        private string() {

        }
    }
}
