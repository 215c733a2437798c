/*
 * String ids for the service login flow: its error and success messages, sign-in prompts, a
 * magazine picker and a status menu. Each value is an id from the resources R class, resolved to
 * text through a Context when shown. A few constants carry a name that differs from the resource
 * they point at.
 */
package res;

import resources.R;

/** String resource ids. */
public final class Strings {
    /**
     * Points at account_reason_required, the same resource StringIds in this package uses, so the
     * login and account screens share that text.
     */
    public static final int login_field_required = R.string.account_reason_required;
    public static final int login_error_title = R.string.login_error_title;
    public static final int sign_in_method_message = R.string.sign_in_method_message;
    public static final int login_help = R.string.login_help;
    public static final int login_success = R.string.login_success;
    public static final int login_failed = R.string.login_failed;
    public static final int generic_login_err_msg = R.string.generic_login_err_msg;
    public static final int sign_in = R.string.sign_in;
    /**
     * The info and service prompts come as title and message pairs, with a second, alternate info
     * pair and an extra domain message for the service prompt.
     */
    public static final int info_prompt_title = R.string.info_prompt_title;
    public static final int info_prompt_message = R.string.info_prompt_message;
    public static final int alternate_info_prompt_title = R.string.alternate_info_prompt_title;
    public static final int alternate_info_prompt_message = R.string.alternate_info_prompt_message;
    public static final int service_prompt_title = R.string.service_prompt_title;
    public static final int service_prompt_message = R.string.service_prompt_message;
    public static final int service_prompt_domain_message = R.string.service_prompt_domain_message;
    public static final int select_magazines_title = R.string.select_magazines_title;
    public static final int magazine_list_label = R.string.magazine_list_label;
    /**
     * There are five menu options but four status labels, and each is a separate resource numbered
     * from one.
     */
    public static final int status_menu_option_1 = R.string.status_menu_option_1;
    public static final int status_menu_option_2 = R.string.status_menu_option_2;
    public static final int status_menu_option_3 = R.string.status_menu_option_3;
    public static final int status_menu_option_4 = R.string.status_menu_option_4;
    public static final int status_menu_option_5 = R.string.status_menu_option_5;
    public static final int status_label_1 = R.string.status_label_1;
    public static final int status_label_2 = R.string.status_label_2;
    public static final int status_label_3 = R.string.status_label_3;
    public static final int status_label_4 = R.string.status_label_4;

    private Strings() {}
}
