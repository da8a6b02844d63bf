package h4;

// Stand-in for the ads SDK's ad request data (R8 name).
public class j2_2 {
}
