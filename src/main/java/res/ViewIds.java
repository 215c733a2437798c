/*
 * View ids for the password, email and service login layouts and for the video layouts named in
 * LayoutIds and Layouts. Each is looked up with findViewById in the view tree inflated from its
 * layout. Most text fields have two ids: one for the field itself and one, ending in input_layout
 * or _layout, for the layout wrapped around it.
 */
package res;

import resources.R;

/** View ids. */
public final class ViewIds {
    public static final int update_password_existing_input_layout = R.id.update_password_existing_input_layout;
    public static final int update_password_existing = R.id.update_password_existing;
    public static final int update_password_new_input_layout = R.id.update_password_new_input_layout;
    public static final int update_password_new = R.id.update_password_new;
    public static final int update_password_button = R.id.update_password_button;
    /**
     * The current email has a single id with no input layout beside it, unlike the new email and
     * password fields.
     */
    public static final int change_email_current = R.id.change_email_current;
    public static final int change_email_new_input_layout = R.id.change_email_new_input_layout;
    public static final int change_email_new = R.id.change_email_new;
    public static final int change_email_password_input_layout = R.id.change_email_password_input_layout;
    public static final int change_email_password = R.id.change_email_password;
    public static final int change_email_button = R.id.change_email_button;
    /**
     * Ids of the service login layouts listed in Layouts: the toolbar, the username and password
     * fields with their layouts, and the login button.
     */
    public static final int service_login_toolbar = R.id.service_login_toolbar;
    public static final int service_login_username_layout = R.id.service_login_username_layout;
    public static final int service_login_username = R.id.service_login_username;
    public static final int service_login_password_layout = R.id.service_login_password_layout;
    public static final int service_login_password = R.id.service_login_password;
    public static final int service_login_button = R.id.service_login_button;
    /**
     * web_view stands on its own; the ids after it belong to the video header, current video info
     * and video item layouts.
     */
    public static final int web_view = R.id.web_view;
    public static final int player_feed_header_title = R.id.player_feed_header_title;
    public static final int tv_video_title = R.id.tv_video_title;
    public static final int tv_video_description = R.id.tv_video_description;
    public static final int description_expand_collapse_container = R.id.description_expand_collapse_container;
    public static final int description_expand_collapse_icon = R.id.description_expand_collapse_icon;
    public static final int video_publisher_avatar = R.id.video_publisher_avatar;
    public static final int tv_video_publisher_name = R.id.tv_video_publisher_name;
    public static final int item_action_share = R.id.item_action_share;
    public static final int video_item_title = R.id.video_item_title;

    private ViewIds() {}
}
