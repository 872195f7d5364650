package jp.syronor.sendmail;

public final class R {
	public static final class string{
		public static final int sm_button_cancel=0x7f0800e6;
		public static final int sm_button_faq=0x7f0800e7;
		public static final int sm_button_inquiry=0x7f0800e8;
		public static final int sm_dialog_body=0x7f0800e9;
		public static final int sm_dialog_title=0x7f0800ea;
		public static final int sm_faq_url=0x7f0800eb;
		public static final int sm_mail_body=0x7f0800ec;
		public static final int sm_version=0x7f080102;
	}
}
