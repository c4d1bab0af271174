package c8;

public interface y_2 extends u1 {
}
