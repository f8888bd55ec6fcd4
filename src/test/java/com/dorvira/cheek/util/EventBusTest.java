/*
 * Checks that EventBus delivers a posted object once to each @Subscribe method whose parameter
 * type accepts it, and stops delivering after unregister. tearDown unregisters the subscriber from
 * the shared instance after each test.
 */
package com.dorvira.cheek.util;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class EventBusTest {

    public static class Subscriber {
        final List<Object> got = new ArrayList<>();

        @Subscribe
        public void onNumber(Number event) {
            got.add(event);
        }

        @Subscribe
        public void onText(String event) {
            got.add("text:" + event);
        }

        public void notAnnotated(Integer event) {
            got.add("wrong");
        }
    }

    private final Subscriber subscriber = new Subscriber();

    @After
    public void tearDown() {
        EventBus.getInstance().unregister(subscriber);
    }

    @Test
    public void deliversToMatchingSubscribeMethodsUntilUnregistered() {
        final EventBus bus = EventBus.getInstance();
        bus.register(subscriber);
        // Registering twice must not double deliveries: the count checked below is 2, not 4.
        bus.register(subscriber);

        // 7 reaches onNumber through its Number parameter, while a plain Object matches no method
        // and adds nothing.
        bus.post(7);
        bus.post("a");
        bus.post(new Object());
        assertEquals(2, subscriber.got.size());
        assertEquals(7, subscriber.got.get(0));
        assertEquals("text:a", subscriber.got.get(1));

        bus.unregister(subscriber);
        bus.post(8);
        assertEquals(2, subscriber.got.size());
    }
}
