/*
 * Puts chat-room tasks into display order by status using three filtering passes over the input.
 * The passes add status 2, then status 1, then status 3 tasks to a new list, so each group keeps
 * its input order.
 */
package com.elnedex.yuebaobao.util;

import com.elnedex.yuebaobao.model.ChatRoomTaskEntity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ChatRoomTaskSorter {

    /**
     * Orders tasks by status: status 2 first, then status 1, then status 3; other statuses are dropped.
     */
    @NotNull
    public static final List<ChatRoomTaskEntity> sortTasksByStatus(@NotNull List<? extends ChatRoomTaskEntity> list) {
        // The Kotlin intrinsic throws if list is null, before any other work.
        Intrinsics.checkNotNullParameter(list, "list");
        if (list.isEmpty()) {
            // An empty input comes back as the same list instance rather than a new one.
            return (List<ChatRoomTaskEntity>) list;
        }
        ArrayList<ChatRoomTaskEntity> sortedTasks = new ArrayList<>();
        // Each pass scans the whole list once, so the cost is three linear passes. For example,
        // statuses [1, 3, 2, 1] come out as [2, 1, 1, 3].
        for (ChatRoomTaskEntity task : list) {
            if (task.status == 2) {
                sortedTasks.add(task);
            }
        }
        for (ChatRoomTaskEntity task : list) {
            if (task.status == 1) {
                sortedTasks.add(task);
            }
        }
        for (ChatRoomTaskEntity task : list) {
            if (task.status == 3) {
                sortedTasks.add(task);
            }
        }
        return sortedTasks;
    }
}
