package c9;

public interface c_2 {
    void cancel();
    void u(long n);
}
