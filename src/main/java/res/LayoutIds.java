/*
 * Names six layout ids from the resources R class. update_password and change_email share their
 * names with entries in StringIds, and the views inside those layouts have their ids in ViewIds.
 */
package res;

import resources.R;

/** Layout resource ids. */
public final class LayoutIds {
    public static final int update_password = R.layout.update_password;
    public static final int change_email = R.layout.change_email;
    public static final int video_feed_header = R.layout.video_feed_header;
    public static final int no_more_videos = R.layout.no_more_videos;
    public static final int current_video_info = R.layout.current_video_info;
    public static final int video_item = R.layout.video_item;

    private LayoutIds() {}
}
