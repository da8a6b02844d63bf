package adconfig;

// Stand-in for the ads SDK's ad event listener handed to the client.
public class AdEventListener {
}
