package flipboard.service;

import java.util.LinkedHashMap;
import java.util.Map;

/** The signed-in user: the id the API knows them by, and their accounts by service. */
public class User {
    /** The user's id in the API's paths; "0" until someone signs in. */
    public String uid = "0";
    private final Map<String, Account> accounts = new LinkedHashMap<>();

    public Account getAccount(String service) {
        return accounts.get(service);
    }

    /** Adds or replaces the account of its service; null is ignored. */
    public void addAccount(Account account) {
        if (account != null) {
            accounts.put(account.getService(), account);
        }
    }

    public void removeAccount(String service) {
        accounts.remove(service);
    }
}
