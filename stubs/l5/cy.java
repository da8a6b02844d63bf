package l5;

// Stand-in for the ads SDK's mediation adapter creator (R8 name).
public class cy {
}
