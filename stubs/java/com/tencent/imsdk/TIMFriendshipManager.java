// Stand-in for Tencent IM SDK's TIMFriendshipManager. Profiles live in this process only: a
// user's nickname is the one last recorded for its id (the chat name a chat was opened with),
// otherwise the id itself.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    private final Map<String, String> nickNames = new HashMap<>();

    private TIMFriendshipManager() {
    }

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    /** Records the nickname shown for a user id. */
    public void putNickName(String identifier, String nickName) {
        if (identifier != null && nickName != null) {
            nickNames.put(identifier, nickName);
        }
    }

    private TIMUserProfile profile(String identifier) {
        String id = identifier == null ? "" : identifier;
        String nick = nickNames.get(id);
        return new TIMUserProfile(id, nick != null ? nick : id);
    }

    public void getSelfProfile(TIMValueCallBack<TIMUserProfile> callBack) {
        if (callBack != null) {
            callBack.onSuccess(profile(TIMManager.getInstance().getLoginUser()));
        }
    }

    public void getUsersProfile(List<String> identifiers, boolean forceUpdate,
                                TIMValueCallBack<List<TIMUserProfile>> callBack) {
        if (callBack == null) {
            return;
        }
        List<TIMUserProfile> profiles = new ArrayList<>();
        if (identifiers != null) {
            for (String id : identifiers) {
                profiles.add(profile(id));
            }
        }
        callBack.onSuccess(profiles);
    }
}
