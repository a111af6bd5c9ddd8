package com.caldavo.lexvonta.data;

import static org.junit.Assert.assertEquals;

import com.caldavo.lexvonta.data.bean.CommentNoticeBean;
import com.caldavo.lexvonta.net.json.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The notice inbox (AppRepository over LiteOrm on SQLite): notices are kept, listed newest first, marked read. */
@RunWith(RobolectricTestRunner.class)
public class NoticeInboxTest {

    @Test
    public void noticesAreListedNewestFirstAndMarkedReadInTheStore() {
        AppRepository repository = AppRepository.getInstance();
        repository.insertNoticesNew(Arrays.asList(notice("a", 100), notice("b", 300), notice("c", 200)))
                .toBlocking().first();

        List<String> order = new ArrayList<>();
        for (CommentNoticeBean.DataBean notice : repository.noticeListNew().toBlocking().first()) {
            order.add(notice.getRoot_id());
        }
        assertEquals(Arrays.asList("b", "c", "a"), order);

        repository.clearNoticesUnreadNew().toBlocking().first();
        for (CommentNoticeBean.DataBean notice : repository.noticeListNew().toBlocking().first()) {
            assertEquals(0, notice.getUnread());
        }
    }

    private static CommentNoticeBean.DataBean notice(String rootId, long pushTime) {
        return JsonParser.fromJson("{\"root_id\":\"" + rootId + "\",\"push_time\":" + pushTime + ",\"unread\":1}",
                CommentNoticeBean.DataBean.class);
    }
}
