/*
 * Binds the info block for the current video: title, styled description with an expand/collapse
 * control, an action bar, and the publisher's avatar and attribution line. bind fills the views
 * from a CurrentVideoInfoListItem and resets to the collapsed state. After layout it checks
 * whether the description was ellipsized to decide whether the expand control shows. Tapping the
 * control toggles expanded, which lifts or restores the line limits, and section-link taps in the
 * attribution go to the ActionHandler.
 */
package flipboard.activities;

import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import actions.ItemActionBar;

import com.flipboard.data.models.ValidImage;
import com.flipboard.data.models.ValidSectionLink;

import extensions.DeviceUtils;

import flipboard.gui.FLMediaView;
import flipboard.service.FlipboardManager;
import flipboard.util.ImageLoader;

import helpers.ActionHandler;
import helpers.AttributionFormatter;
import helpers.TextFormatter;

import items.PromotedItem;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import res.AttrIds;
import res.DrawableIds;
import res.LayoutIds;
import res.ViewIds;

/** ViewHolder for the current video info. */
public final class VideoInfoViewHolder extends VideoItemViewHolder {
  private final ActionHandler actionHandler;
  private final TextView titleView;
  private final TextView descriptionView;
  private final View expandCollapseContainer;
  private final View expandCollapseIcon;
  private final FLMediaView publisherAvatar;
  private final TextView publisherName;
  private final ItemActionBar feedItemActions;
  /**
   * False means collapsed, with the title capped at 4 lines and the description at 2; bind resets
   * it to false for each item because holders are reused.
   */
  private boolean expanded;

  public VideoInfoViewHolder(ViewGroup parent, ActionHandler actionHandler) {
    super(inflateView(parent), null);
    Intrinsics.checkNotNullParameter(actionHandler, "actionHandler");
    this.actionHandler = actionHandler;
    View titleView = itemView.findViewById(ViewIds.tv_video_title);
    Intrinsics.checkNotNullExpressionValue(titleView, "itemView.findViewById(R.id.tv_video_title)");
    this.titleView = (TextView) titleView;
    View descriptionView = itemView.findViewById(ViewIds.tv_video_description);
    Intrinsics.checkNotNullExpressionValue(descriptionView, "itemView.findViewById(R.id.tv_video_description)");
    this.descriptionView = (TextView) descriptionView;
    View expandCollapseContainer = itemView.findViewById(ViewIds.description_expand_collapse_container);
    Intrinsics.checkNotNullExpressionValue(expandCollapseContainer, "itemView.findViewById(R.\u2026xpand_collapse_container)");
    this.expandCollapseContainer = expandCollapseContainer;
    View expandCollapseIcon = itemView.findViewById(ViewIds.description_expand_collapse_icon);
    Intrinsics.checkNotNullExpressionValue(expandCollapseIcon, "itemView.findViewById(R.\u2026ion_expand_collapse_icon)");
    this.expandCollapseIcon = expandCollapseIcon;
    View publisherAvatar = itemView.findViewById(ViewIds.video_publisher_avatar);
    Intrinsics.checkNotNullExpressionValue(publisherAvatar, "itemView.findViewById(R.\u2026v_video_publisher_avatar)");
    this.publisherAvatar = (FLMediaView) publisherAvatar;
    View publisherName = itemView.findViewById(ViewIds.tv_video_publisher_name);
    Intrinsics.checkNotNullExpressionValue(publisherName, "itemView.findViewById(R.\u2026.tv_video_publisher_name)");
    this.publisherName = (TextView) publisherName;
    View itemView = this.itemView;
    Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
    this.feedItemActions = new ItemActionBar(itemView, actionHandler, true, false);
    expandCollapseContainer.setOnClickListener(v -> toggleDescription(VideoInfoViewHolder.this, v));
  }

  private static View inflateView(ViewGroup parent) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    View view = LayoutInflater.from(parent.getContext())
        .inflate(LayoutIds.current_video_info, parent, false);
    Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf\u2026ideo_info, parent, false)");
    return view;
  }

  private static final void toggleDescription(VideoInfoViewHolder this$0, View it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    this$0.setExpanded(!this$0.expanded);
  }

  /**
   * Posted from bind because getLayout is null until the text view has been laid out. If it is
   * still null, the container stays hidden as bind left it.
   */
  private static final void updateExpandVisibility(VideoInfoViewHolder this$0) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Layout layout = this$0.descriptionView.getLayout();
    if (layout != null) {
      int lines = layout.getLineCount();
      // Only the last laid-out line is checked. For example, a 5-line description capped at 2
      // lines has a nonzero ellipsis count on line index 1, so the control is shown.
      boolean hasEllipsis =
          lines > 0 && layout.getEllipsisCount(lines - 1) > 0;
      // Visibility values 0 and 8 are View.VISIBLE and View.GONE.
      this$0.expandCollapseContainer.setVisibility(hasEllipsis ? 0 : 8);
    }
  }

  /**
   * Only the line limits and the icon rotation change; the container's visibility is not
   * recomputed, so it stays shown while expanded.
   */
  private final void setExpanded(boolean expanded) {
    this.expanded = expanded;
    if (expanded) {
      titleView.setMaxLines(Integer.MAX_VALUE);
      descriptionView.setMaxLines(Integer.MAX_VALUE);
      expandCollapseIcon.setRotation(180f);
    } else {
      titleView.setMaxLines(4);
      descriptionView.setMaxLines(2);
      expandCollapseIcon.setRotation(0f);
    }
  }

  @Override public void bind(VideoListItem item) {
    Intrinsics.checkNotNullParameter(item, "item");
    CurrentVideoInfoListItem info =
        item instanceof CurrentVideoInfoListItem ? (CurrentVideoInfoListItem) item : null;
    // Any other item type, or an item without a video, leaves the views as a previous bind set
    // them.
    if (info == null) return;
    var feedItem = info.getVideoItem();
    if (feedItem == null) return;
    ItemActionBar.bindItem(feedItemActions, feedItem, null, 2, null);
    var context = itemView.getContext();
    titleView.setText(feedItem.getTitle());
    // Hidden up front; updateExpandVisibility shows it after layout if the text was cut off.
    expandCollapseContainer.setVisibility(8);

    CharSequence description = null;
    String rawDescription = feedItem.getExcerpt();
    // An excerpt identical to the title leaves the description null, so the title is not repeated
    // below itself.
    if (rawDescription != null && !Intrinsics.areEqual(rawDescription, feedItem.getTitle())) {
      int linkColor = DeviceUtils.getThemeColor(context, AttrIds.descriptionLinkColor);
      description = TextFormatter.toStyledText(rawDescription, null, linkColor,
          FlipboardManager.FeatureFlags.getInstance().isRichTextEnabled(),
          false, null, 24, null);
    }
    DeviceUtils.setTextOrGone(descriptionView, description);

    // Collapsing before the posted check means the ellipsis test measures the 2-line limit rather
    // than a previous item's expanded state.
    setExpanded(false);
    descriptionView.post(() -> updateExpandVisibility(VideoInfoViewHolder.this));
    ValidSectionLink link = feedItem.getSectionLink();
    // The avatar and attribution are updated only when the item has a section link; otherwise they
    // keep what an earlier bind set.
    if (link != null) {
      ValidImage image = link.getImage();
      if (image != null) {
        publisherAvatar.setVisibility(0);
        Intrinsics.checkNotNullExpressionValue(context, "context");
        ImageLoader.with(context)
            .load(image)
            .placeholder(DrawableIds.avatar_placeholder)
            .circleCrop()
            .into(publisherAvatar);
      } else {
        publisherAvatar.setVisibility(8);
      }
      AttributionFormatter formatter = AttributionFormatter.INSTANCE;
      TextView nameView = publisherName;
      String authorSource = link.getTitle();
      // The name comes from the link title, falling back to the item's author name; if both are
      // null, the formatter receives null.
      String sourceName = authorSource != null
          ? DeviceUtils.toDisplayText(authorSource)
          : null;
      if (sourceName == null) {
        String originalAuthor = feedItem.getAuthorName();
        sourceName = originalAuthor != null
            ? DeviceUtils.toDisplayText(originalAuthor)
            : null;
      }
      CharSequence attribution = formatter.format(
          context,
          link,
          sourceName,
          feedItem.getLegacyItem().getItemPrice(),
          DeviceUtils.getThemeColor(context, AttrIds.attributionLinkColor),
          FlipboardManager.FeatureFlags.getInstance().isAttributionLinkEnabled(),
          feedItem instanceof PromotedItem,
          feedItem.getAttributionData(),
          sectionLink -> {
            // Section-link taps in the attribution text open through this holder's ActionHandler.
            ActionHandler.openSectionLink(getActionHandler(this), sectionLink, null, 2, null);
            return Unit.INSTANCE;
          });
      nameView.setText(attribution);
      // Passing 0 for a side means no drawable, so only items with priority "high" get the badge,
      // on the left.
      publisherName.setCompoundDrawablesWithIntrinsicBounds(
          Intrinsics.areEqual(feedItem.getPriority(), "high")
              ? DrawableIds.high_priority_badge
              : 0,
          0,
          0,
          0);
    }
  }

  /**
   * Accessor that lets the attribution click lambda reach the private handler.
   */
  public static final ActionHandler getActionHandler(VideoInfoViewHolder $this) {
    return $this.actionHandler;
  }
}
