package c9;

import org.reactivestreams.Subscriber;

public interface a_2 extends Subscriber, b_2 {
}
