package a4;

// Stand-in for the ads SDK's ResponseInfo (R8 name).
public class q_2 {
}
