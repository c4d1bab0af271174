package c9;

import org.reactivestreams.Subscriber;

public interface b_2 {
    void c(Subscriber subscriber);

}
