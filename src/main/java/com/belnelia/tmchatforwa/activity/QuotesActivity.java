/*
 * Shows a fixed set of quote categories as a three-column grid and opens a chosen category through
 * an ad step. onCreate sets the layout and picks one of two ad slots from a mode flag. It then
 * fills an in-memory list of Quote objects, each holding a category type, an icon drawable and
 * that category's quote strings, and hands the list to CategoryAdapter. This activity is the
 * adapter's CategoryListener, so a tap on a grid cell comes back to onCategoryClick with that
 * cell's Quote, which is wrapped in a QuotesOpenCallback and passed to AdManager. Nothing is read
 * from storage: the categories and texts are rebuilt each time onCreate runs.
 */
package com.belnelia.tmchatforwa.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.CategoryAdapter;
import app.media.BackClickListener;
import app.media.QuotesOpenCallback;

import com.belnelia.tmchatforwa.R;
import com.belnelia.tmchatforwa.StatussaverApp;
import com.belnelia.tmchatforwa.fancyappclass.ListPrefMative;
import com.belnelia.tmchatforwa.model.QuotesType;

import models.Quote;

import ads.AdManager;

import java.util.ArrayList;

/**
 * Implements CategoryAdapter.CategoryListener so this activity can receive category taps; the same
 * instance is passed as the adapter's first constructor argument at the end of onCreate.
 */
public class QuotesActivity extends AppCompatActivity implements CategoryAdapter.CategoryListener {

    /**
     * Grid of category cells, assigned from R.id.rvQuotes in onCreate; it is null until then, so
     * nothing may use it before onCreate has run.
     */
    public RecyclerView quotesList;

    /**
     * Receives the Quote of the tapped category and does not open it directly.
     */
    @Override
    public void onCategoryClick(Quote quote) {
        // The quote is bundled with this activity into a QuotesOpenCallback and handed to the
        // shared AdManager instance, so opening the category goes through showAd, with the
        // callback carrying what to open.
        AdManager.getInstance().showAd(this, new QuotesOpenCallback(this,quote));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before every findViewById below; without it the lookups return
        // null and the listener and visibility calls that follow would fail.
        setContentView( R.layout.activity_quotes);
        quotesList = findViewById(R.id.rvQuotes);
        // The back button's behaviour lives in BackClickListener, which is given this activity.
        findViewById(R.id.btnBack).setOnClickListener(new BackClickListener(this));
        // Native ad in mode 1, banner otherwise
        if (StatussaverApp.getFrequencyFromSerial() == 1) {
            // In the native branch the banner slot is hidden first, so only the large native
            // container is left on screen; displayMative gets the large FrameLayout to fill and
            // the RelativeLayout that wraps it.
            findViewById(R.id.ldBanner).setVisibility(View.GONE);
            ListPrefMative.displayMative(this, (FrameLayout) findViewById(R.id.frmLarge), (RelativeLayout)findViewById(R.id.ldNative), 1);
        } else {
            // This branch covers every value from getFrequencyFromSerial other than 1, not only 0:
            // the native wrapper is hidden and the small frame inside ldBanner is filled by
            // displayBannerCall.
            findViewById(R.id.ldNative).setVisibility(View.GONE);
            ListPrefMative.displayBannerCall(this, (FrameLayout) findViewById(R.id.frmSmall), (RelativeLayout)findViewById(R.id.ldBanner), 1);
        }
        // Three columns, vertical scrolling and no reversed layout, so adapter positions fill left
        // to right and then downward; the nine Quote objects added below give nine cells, which
        // make exactly three full rows of three.
        quotesList.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
        // The order of add calls is the order in which the adapter receives the categories; a new
        // category only needs one more add before the adapter is built at the end of onCreate.
        ArrayList<Quote> categoryList = new ArrayList<Quote>();
        // Each Quote pairs a QuotesType constant with its drawable icon and the array of texts for
        // that category; the texts are literals in code, not Android string resources, so they are
        // not picked up by resource-based localization.
        categoryList.add(new Quote(QuotesType.FUNNY, R.drawable.funny, new String[]{
                "Life is short. Smile while you still have teeth.",
                "It’s okay if you don’t like me. Not everyone has good taste",
                "Before you judge me, try walking a mile in my shoes so you can see how little I care and how good it feels to be a mile away from you.",
                "Who needs self-awareness when I can make you aware of me instead?",
                "People say nothing is impossible, but I do nothing every day!",
                "I’m in desperate need of a 6-month vacation … twice a year.",
                "I know the voices in my head aren’t real … but sometimes their ideas are awesome.",
                "Can Bob the Builder fix my bad attitude?",
                "My bed is a magical place I suddenly remember everything I have to do.",
                "I’m just a girl standing in front of a camera asking if this is Instaz-worthy?",
                "I am not lazy, I am just on save energy mode.",
                "Wine + dinner = winner",
                "Lies I tell myself: Just one more cookie. Just one more movie. Just one more minute. Yet…I wouldn’t call them lies!",
                "A cop pulled me over and told me Papers, so I said Scissors, I win! And drove off.",
                "I can’t believe I forgot to go to the gym today. That’s 7 years in a row now.",
                "I’m in desperate need of a 6-month vacation…twice a year."
        }));
        // Blank lines and uneven indentation inside an array initializer add no elements; only the
        // comma-separated literals count, and the literal on the opening line is simply element 0.
        categoryList.add(new Quote(QuotesType.COOL, R.drawable.cool, new String[]{"The greatest glory in living lies not in never falling, but in rising every time we fall.",
                "The way to get started is to quit talking and begin doing.",
                "Your time is limited, so don't waste it living someone else's life. Don't be trapped by dogma",
                "If life were predictable it would cease to be life, and be without flavor.",
                "If you set your goals ridiculously high and it's a failure, you will fail above everyone else's success.",
                 "Men hang out in bars for one of two reasons: Either they have no wife to go home to, or they do.",
                "Don’t be ashamed of who you are. That’s your parent’s job.",
                "’m really not cranky. I just have a violent reaction when I meet stupid people.",
                "I can only please one person a day. Today isn’t your day. Tomorrow doesn’t look good either",
                "I never make the same mistake twice. I make it five or six times, just to be sure",
                "There are two ways to be happy: Change your situation, or change your mindset towards it.",
                 "It’s very easy to defeat someone, but it’s very hard to win someone. ",

                 "I love the ones who are in my life and make it amazing. I also love the ones who left my life and made it fantastic. ",
                 "SINGLE is not a status. It is a word that best describes a person who is strong enough to live and enjoy life without depending on other",
                 "If someone tells you that you are ugly. well, just be nice and say. Excuse me. I'M NOT YOUR MIRROR.",
                 "EMOTIONS, so never advertise your FEELINGS, just display your ATTITUDE",
                 "You left without a reason, so please don't come back with an excuse",
                 "Me + my room + music + internet connection + no study = A PERFECT DAY…… ",
                 "People understand you by your attitude. If your attitude is bad you are bad. If your attitude is good you are good…",
                 "Don’t Judge Yourself With Others Because You Are Different From Them",
                "If there is no one to hold your hand put your hands in your pocket and continue your walk"
        }));

        // The CLEVER texts form a separate array; editing it has no effect on any other category.
        categoryList.add(new Quote(QuotesType.CLEVER, R.drawable.clever, new String[]{
                "If you tell the truth, you don't have to remember anything.",
                "When someone loves you, the way they talk about you is different. You feel safe and comfortable.",
                "The reason I talk to myself is because I’m the only one whose answers I accept.",
                "The truth is rarely pure and never simple.",
                "The truth. Dumbledore sighed. It is a beautiful and terrible thing, and should therefore be treated with great caution.",
                "A lie can travel half way around the world while the truth is putting on its shoes.",
                "Never tell the truth to people who are not worthy of it.",
                 "Perhaps one did not want to be loved so much as to be understood.",
                "The truth will set you free, but first it will piss you off.",
                "I am not pretty. I am not beautiful. I am as radiant as the sun.",
                "Facts do not cease to exist because they are ignored.",
                 "In a time of deceit telling the truth is a revolutionary act.",
                 "A thing is not necessarily true because a man dies for it.",
                "The unexamined life is not worth living.",
                 "Man is least himself when he talks in his own person. Give him a mask, and he will tell you the truth.",
                "I lie to myself all the time.But I never believe me."
        }));


        // Each category gets its own new String[] instance, so changing one category's array never
        // touches another's, even where texts coincide.
        categoryList.add(new Quote(QuotesType.CUTE, R.drawable.cute, new String[]{
                "I'm wearing the smile you gave me.",
                "I love you ALMOST as much as tacos.",
                "He's not perfect, but at least he's not from my hometown.",
                "I love you more than chocolate, and that’s saying a lot.",
                "If I tell you I love you,v can I keep you forever?",
                "I love your eyes, your smile, and how good of a dog parent you are.",
                "A relationship is when one person is always right and the other person is the boyfriend.",
                "You're the apple of my eye.",
                "You're my favorite hello and my hardest goodbye.",
                "I can't live without you, and I don't want to try.",
          "I'm wearing the smile you gave me.",
    "Happiness is a drug. And I want to be your dealer",
                "If kisses were snowflakes, I’d send you a blizzard.",

                "All of me loves all of you.",
                
                "My favorite place is inside your hug.",
                "I may not be your first date, kiss, or love – but I want to be your last everything."

        }));


        // Every element must be separated by a comma; two adjacent string literals with nothing
        // between them do not compile in Java, because there is no implicit concatenation.
        categoryList.add(new Quote(QuotesType.LOVE, R.drawable.love, new String[]{
                "Love brought us together, keeps us together, and will never let us apart.",
                "1 year, 365 opportunities to love you.",
                "Life isn’t perfect, but we are.",
                "Love is just love. No matter how much you want to explain it, love will always remain a mystery until you experience it.",
                "Me + You = Perfection.",
                "Give me a kiss, and I’ll serenade you among the stars. Give me your love, and I will pluck each star to set at your feet.",
                "Sometimes words are not enough to express how much I love you.",
                "I crave love so deep that the ocean would be jealous.",
                "I fell in love with you, I don’t know why or how. I just did.",
                "I will love you until the stars go out, and the tides no longer turn.",
                "There’s only 1 thing 2 do with 3 words 4 you – I Love You.",
                "If I ever write a story about my life, don’t be surprised if your name appears a billion times.",
                "I can't live without you, and I don't want to try.",


                "My favorite fairytale is our love story.",
                "Every day with you is the best day of my life.",

                "I want to be with you until my last page.",
                "You're the apple of my eye.",
                "We have a forever type of love"


        }));

        // FITNESS holds the longest list here; its length is just the number of literals, and
        // nothing elsewhere in this class depends on that size.
        categoryList.add(new Quote(QuotesType.FITNESS, R.drawable.fitness, new String[]{
                "Show up, show up, show up, and after a while the muse shows up, too.",
                "More is lost by indecision than wrong decision.",
                "You carry the passport to your own happiness.",
                "Never let success get to your head and never let failure get to your heart.",
                "I will not lose, for even in defeat, there’s a valuable lesson learned, so it evens up for me.",
                "You can never leave footprints that last if you are always walking on tiptoe.",
                "Anything can make me stop and look and wonder, and sometimes learn.",
                "I learned a long time ago that there is something worse than missing the goal, and that’s not pulling the trigger.",
                "The standard you walk past, is the standard you accept.",
                "Get a good idea and stay with it. Dog it, and work at it until it’s done right.",
                "Life is like riding a bicycle. To  keep your balance you must keep moving.",
                "I have never let my schooling interfere with my education.",

                "If you can't yet do great things, do small things in a great way.",
                "If you really want to do something, you'll find a way. If you don't, you'll find an excuse.",
                "Take the attitude of a student, never be too big to ask questions, never know too much to learn something new.",
                "The greater the difficulty, the more the glory in surmounting it.",

                "For the great doesn’t happen through impulse alone, and is a succession of little things that are brought together.",

                        "Sometimes magic is just someone spending more time on something than anyone else might reasonably expect.",
                "Never give up on a dream just because of the time it will take to accomplish it. The time will pass anyway.",

                "I never dreamed about success.I worked for it.",
                "Don't look at your feet to see if you are doing it right. Just dance.",
                "Someone's sitting in the shade today because someone planted a tree a long time ago.",
                "Successful entrepreneurs are givers and not takers of positive energy.",
                "Just when the caterpillar thought the world was ending, he turned into a butterfly.",
                "Success is walking from failure to failure with no loss of enthusiasm.",

                "Good things come to people who wait, but better things come to those who go out and get them.",
                "Great minds discuss ideas; average minds discuss events; small minds discuss people.",
                "Try not to become a person of success, but rather try to become a person of value.",
                "Whenever you see a successful person you only see the public glories, never the private sacrifices to reach them."
        }));

        // The last literal is followed by a comma. Java allows a trailing comma in an array
        // initializer and adds no empty element for it, so the sixteen literals here give an array
        // of length sixteen.
        categoryList.add(new Quote(QuotesType.SAD, R.drawable.sad, new String[]{
                "Life is short. Smile while you still have teeth.",
                "It’s okay if you don’t like me. Not everyone has good taste",
                "Before you judge me, try walking a mile in my shoes so you can see how little I care and how good it feels to be a mile away from you.",
                "Who needs self-awareness when I can make you aware of me instead?",
                "People say nothing is impossible, but I do nothing every day!",
                "I’m in desperate need of a 6-month vacation … twice a year.",
                "I know the voices in my head aren’t real … but sometimes their ideas are awesome.",
                "Can Bob the Builder fix my bad attitude?",
                "My bed is a magical place I suddenly remember everything I have to do.",
                "I’m just a girl standing in front of a camera asking if this is Instaz-worthy?",
                "I am not lazy, I am just on save energy mode.",
                "Wine + dinner = winner",
                "Lies I tell myself: Just one more cookie. Just one more movie. Just one more minute. Yet…I wouldn’t call them lies!",
                "A cop pulled me over and told me Papers, so I said Scissors, I win! And drove off.",
                "I can’t believe I forgot to go to the gym today. That’s 7 years in a row now.",
                "I’m in desperate need of a 6-month vacation…twice a year.",
        }));

        // A trailing comma appears here as well; the twelve literals give an array of length
        // twelve.
        categoryList.add(new Quote(QuotesType.BEST, R.drawable.best, new String[]{
                "You only live once, but if you do it right, once is enough.",
                "In three words I can sum up everything I've learned about life: it goes on.",
                "To live is the rarest thing in the world. Most people exist, that is all.",
                "It does not do to dwell on dreams and forget to live.",
                "Good friends, good books, and a sleepy conscience: this is the ideal life.",
                "Everything you can imagine is real.",
                "Sometimes the questions are complicated and the answers are simple.",
                "Life isn't about finding yourself. Life is about creating yourself.",
                "Today you are You, that is truer than true. There is no one alive who is Youer than You.",
                "Life is like riding a bicycle. To keep your balance, you must keep moving.",
                "Some infinities are bigger than other infinities.",
                "Reality continues to ruin my life.",
        }));

        // ART is added last, so it occupies adapter position 8, the last cell of the third row;
        // its trailing comma also adds no element.
        categoryList.add(new Quote(QuotesType.ART, R.drawable.art, new String[]{
                "Music comes to me more readily than words.",
                "Music washes away  from the soul the  dust of everyday life.",
                "Life is like a beautiful melody, only the lyrics are messed up.",
                "Music is forever; music should grow and mature with you, following you right on up until you die.",
                "My idea is that there is music in the air,music all around us; the world is full of it, and you simply take as much as you require.",
                "Music is the divine way to tell beautiful, poetic things to the heart.",
                "Music and silence combine strongly because music is done with silence, and silence is full of music.",
                "Music produces a kind of pleasure which human nature cannot do without.",
                "If I cannot fly, let me sing.",
                "Music, once admitted to the soul, becomes a sort of spirit and never dies.",
                "The cool thing about music is no one can take music away from you, writing wise.",
                "There is no feeling, except the extremes of fear and grief, that does not find relief in music.",
                "Restarting The Whole Song Because U Missed Your Favorite Line…",
                "If you were music, I would listen to you ceaselessly, and my low spirits would brighten up.",
                "Music, once admitted to the soul, becomes a sort of spirit, and never dies.",
        }));

        // The adapter is built only after all nine categories are in the list, so the list is
        // complete when the adapter first receives it.
        CategoryAdapter adapter = new CategoryAdapter(this, categoryList);
        // The layout manager is already set, so the grid configuration is in place when the first
        // cells are laid out.
        quotesList.setAdapter(adapter);
    }
}
