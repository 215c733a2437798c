/*
 * Models the signed-in user in memory: the API uid, linked accounts keyed by service name,
 * followed sections, magazines and a lazily loaded UserState. sync fetches the user's info through
 * the API client. On a successful answer it merges the reported accounts and replaces the magazine
 * list. getUserState and setProminenceOverrideType read and write the state as JSON under
 * user_state in the default preferences. The static eventBus is shared by every User.
 */
package flipboard.service;

import com.google.gson.Gson;

import flipboard.model.UserService;
import flipboard.model.UserState;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The signed-in user: the id the API knows them by, and their accounts by service. */
public class User {
    /** Events about the user's sections and boards (BoardCreatedEvent, ...). */
    public static final rx.lifecycle.MessageSubject<Object> eventBus = new rx.lifecycle.MessageSubject<>();

    /** The user's id in the API's paths; "0" until someone signs in. */
    public String uid = "0";
    /** Whether the user's profile is private; the AccountStore calls it privateProfile. */
    public boolean isPrivate;
    /**
     * Insertion-ordered; replacing a service's account keeps that service's original place in the
     * order.
     */
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final List<Section> sections = new ArrayList<>();
    private UserState userState;
    private final List<flipboard.model.Magazine> magazines = new ArrayList<>();

    public String getUserId() {
        return uid;
    }

    public Account getAccount(String service) {
        return accounts.get(service);
    }

    /** Adds or replaces the account of its service; null is ignored. */
    public void addAccount(Account account) {
        if (account != null) {
            // Keyed by getService, so each service holds one account and a later one replaces the
            // earlier one.
            accounts.put(account.getService(), account);
        }
    }

    /** Takes the accounts the server reports. */
    public void updateServices(List<UserService> services) {
        if (services == null) {
            return;
        }
        for (UserService service : services) {
            // Each entry becomes a new Account; accounts of services missing from the list are
            // kept, not removed.
            Account account = new Account(service.service, service.userid, service.screenname, service.email);
            account.setName(service.name);
            account.setProfileImage(service.profileImage);
            account.getProfile().setDescription(service.description);
            addAccount(account);
        }
    }

    public void removeAccount(String service) {
        accounts.remove(service);
    }

    /** The sections the user follows. */
    public List<Section> getSections() {
        return sections;
    }

    public Section getSection(String remoteId) {
        for (Section section : sections) {
            // Exact equals on the remote id, unlike Section.Companion.matchesRemoteId, so auth/abc
            // and abc do not match here.
            if (section.getRemoteId().equals(remoteId)) {
                return section;
            }
        }
        return null;
    }

    public List<flipboard.model.Magazine> getMagazines() {
        return magazines;
    }

    public flipboard.model.Magazine getMagazine(String remoteId) {
        return findMagazine(remoteId);
    }

    /** Takes the accounts and magazines the server has now (sync and refresh are one). */
    public void refresh() {
        sync();
    }

    public void sync() {
        // Asynchronous: nothing changes until the answer arrives, and an answer whose success flag
        // is false changes nothing.
        util.DeviceUtils.withSchedulers(FlipboardManager.getInstance().getApiClient().getService().getUserInfo(0))
                .doOnNext(info -> {
                    if (info.success) {
                        updateServices(info.myServices);
                        // A null magazine list leaves the current one in place; a non-null list,
                        // even an empty one, replaces it.
                        if (info.magazines != null) {
                            magazines.clear();
                            magazines.addAll(info.magazines);
                        }
                    }
                })
                .safeSubscribe(new rx.lifecycle.QuietObserver<>());
    }

    public flipboard.model.Magazine findMagazine(String remoteId) {
        for (flipboard.model.Magazine magazine : magazines) {
            // Linear scan with exact equals on remoteid; the first match wins.
            if (magazine.remoteid.equals(remoteId)) {
                return magazine;
            }
        }
        return null;
    }

    /** The user's kept settings, as last stored. */
    public UserState getUserState() {
        if (userState == null) {
            // Read only on first use; later calls return the cached object.
            String stored = FlipboardManager.getInstance().getPreferences().getString("user_state", null);
            userState = stored != null ? new Gson().fromJson(stored, UserState.class) : new UserState();
        }
        return userState;
    }

    /** Sets the global density ("smartDensity", "highDensity", "lowDensity", or null) and keeps it. */
    public void setProminenceOverrideType(String type) {
        // getUserState comes first so that userState is loaded before it is serialized below; the
        // whole state is rewritten, not just this field.
        getUserState().state.data.prominenceOverrideType = type;
        FlipboardManager.getInstance().getPreferences().edit().putString("user_state", new Gson().toJson(userState)).apply();
    }
}
