package a4;

// Stand-in for the ads SDK's AdRequest (R8 name).
public class e_2 {
    public h4.j2_2 a;
}
