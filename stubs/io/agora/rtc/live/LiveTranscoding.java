// Stand-in for the voice SDK's stream mixing layout (not served by any registry).
package io.agora.rtc.live;

import java.util.ArrayList;

public class LiveTranscoding {
    public enum AudioSampleRateType {
        TYPE_32000(32000),
        TYPE_44100(44100),
        TYPE_48000(48000);

        private final int value;

        AudioSampleRateType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static class TranscodingUser {
        public int uid;
        public int x;
        public int y;
        public int width;
        public int height;
        public float alpha = 1.0f;
    }

    public int width = 360;
    public int height = 640;
    public int videoBitrate = 400;
    public int videoFramerate = 15;
    public boolean lowLatency;
    public int audioBitrate = 48;
    public AudioSampleRateType audioSampleRate = AudioSampleRateType.TYPE_48000;
    public int audioChannels = 1;
    private final ArrayList<TranscodingUser> users = new ArrayList<>();

    public void setUsers(ArrayList<TranscodingUser> users) {
        this.users.clear();
        if (users != null) {
            this.users.addAll(users);
        }
    }

    public int addUser(TranscodingUser user) {
        if (user == null) {
            return -2;
        }
        for (int i = 0; i < users.size(); i++) {
            if (users.get(i).uid == user.uid) {
                users.set(i, user);
                return 0;
            }
        }
        users.add(user);
        return 0;
    }
}
