// Stand-in for the IM SDK's group (team) service (not served by any registry): keeps groups and
// their members in memory; the app creates none, so queries find none until some are kept.
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.HashMap;
import java.util.Map;

public class TeamService {
    private final Map<String, Team> teams = new HashMap<>();
    private final Map<String, Map<String, TeamMember>> members = new HashMap<>();

    public synchronized Team queryTeamBlock(String teamId) {
        return teams.get(teamId);
    }

    public synchronized TeamMember queryTeamMemberBlock(String teamId, String account) {
        Map<String, TeamMember> team = members.get(teamId);
        return team == null ? null : team.get(account);
    }
}
