package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Build;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elvedex.android.christmasgifts.ChristmasGiftsApp;
import com.elvedex.android.christmasgifts.R;
import com.elvedex.android.christmasgifts.content.GiftsProvider;

import java.text.NumberFormat;
import java.util.ArrayList;

public class PrintHelper
{  
  /**
   * Used for resources, content queries, the print service and the application object, which is
   * cast to ChristmasGiftsApp.
   */
  public Context context;
  public WebView webView;
  /**
   * Each print job started by printWebView is appended here; nothing in this class removes them.
   */
  public ArrayList<PrintJob> printJobs;
  
  public PrintHelper(Context context)
  {
    this.context = context;
    printJobs = new ArrayList<>();    
  }
    
  public final void printHtml(String html)
  {
    // Printing uses createPrintDocumentAdapter, so below Lollipop no view is created and only a
    // toast is shown.
    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
    {
      AppLog.toast("Oops! This feature is only available until Android Lollipop...");
    }
    else
    {
      WebView htmlView = new WebView(context);
      // Held until onPageFinished, so the view is not collected while its page loads.
      webView = htmlView;
      htmlView.setWebViewClient(new WebViewClient(){
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
          // return false means open in webview
          return false;
        }
        @Override
        public void onPageFinished(WebView view, String url){
          AppLog.info("PrintHelper", "page finished loading " + url);          
          printWebView(view);
          webView = null;          
        }
      });
      // No base URL is given; images come inline as data URLs from imageTag.
      htmlView.loadDataWithBaseURL(null,html,"text/HTML","UTF-8",null);
    }
  }
  
  public final void printWebView(WebView webView) 
  {
    // The version check is repeated because callers can reach this method without going through
    // printHtml.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
    {
      //  Get a PrintManager instance
      PrintManager printManager = (PrintManager) context
          .getSystemService(Context.PRINT_SERVICE);
 
      // The app name plus " Document" names both the adapter and the job.
      String jobName = context.getString(R.string.app_name) + " Document";
 
      PrintDocumentAdapter printAdapter = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) ? webView.createPrintDocumentAdapter(jobName) : null;
 
      PrintJob printJob = printManager.print(jobName, printAdapter,
          new PrintAttributes.Builder().build());
      // Save the job object
      printJobs.add(printJob);
    }
    
  }
  
  public final String buildHeader(String title)
  {
    // Opens html, body and a full-width table that each builder fills and closes; the title is
    // inserted without HTML escaping.
    return "<html><body><center><h1>" + title + "</h1></center><table width=\"100%\" cellpadding=\"5\" >";
  }
  
  public void printToBuyList()
  {
    // Prints the current list's to-buy sheet directly, with no selection dialog.
    printHtml(buildToBuyHtml(((ChristmasGiftsApp) context.getApplicationContext()).getCurrentListId()));
  }
  
  /**
   * Lists gifts of the list that are not ideas, not taken, not bought and not wrapped, ordered by
   * gift_store then pers_name, one heading per column-9 value.
   */
  public final String buildToBuyHtml(long listId)
  {
    String ret;
    Cursor cs;
    // count is the item's place in the current two-column run: odd puts it on the left and opens a
    // row, even puts it on the right and closes it.
    int count = 0;
    String store = null;
    NumberFormat nf = NumberFormat.getCurrencyInstance();
    nf.setCurrency(((ChristmasGiftsApp) context.getApplicationContext()).getCurrency());
    
    ret = buildHeader(context.getResources().getString(R.string.ToBuy));
        
    cs = context.getContentResolver().query(GiftsProvider.personsUri, 
                      ToDoToBuyFragment.PROJECTION, 
                      "gift_is_idea=0 AND gift_taken_by IS NULL AND gift_bought=0 AND gift_wrapped=0 AND gift_list_id=" + listId, 
                      null, 
                      "gift_store ASC,pers_name ASC");
    while(cs.moveToNext())
    {
      AppLog.debug("PrintHelper", (store == null ? "null" : store)+ " " + cs.getString(9));
      count++;
      // A NULL column 9 is shown under the NoStoreDefined text and grouped like any other name.
      String storeName = cs.isNull(9) ? context.getResources().getString(R.string.NoStoreDefined) : cs.getString(9);
      if(  store == null || storeName.compareTo(store) != 0)
      {
        store = storeName;
        // A new group landing on an even count means the last row holds only a left item: pad it
        // with two empty cells and step count back so the new item starts a row, e.g. three items
        // in one group (1, 2, 3) then a new group gives 4, padded, back to 3.
        if(count % 2 == 0)
        {
          ret += "<td></td><td></td></tr>";
          count--;
        }
        ret += "<tr><td colspan=\"4\"><br/><h2>" + store + "</h2></td></tr>";
      }
      // Column 6 holds image bytes; a null or empty blob gives no img tag.
      String pic = imageTag(cs.getBlob(6));
      // Item cell: column 3 in bold, column 1, then column 5 formatted in the app's currency.
      String desc = "<strong>" + cs.getString(3) + "</strong><br/>" + 
          cs.getString(1) + "<br/>" +          
          nf.format(cs.getFloat(5));
      if(count % 2 == 1)
      {//left side
        ret += "<tr><td>" + pic + "</td><td>" + desc+"</td>";
      }
      else
      {//right side       
        ret += "<td>" + pic + "</td><td>" + desc+"</td></tr>";
      }
    }
    cs.close();
    // An odd count left after the loop means the last row has only a left item, so it is padded
    // and closed; no rows leaves an empty table.
    if(count % 2 == 1)
    {
      ret += "<td></td><td></td></tr>";
    }
    ret += "</table></body></html>";
    
    return ret;
  }
  
  /**
   * Reads the distinct people of the current list, lets the user tick some, and prints the ideas
   * sheet for the chosen ids; no people prints a page with only the NoIdea text.
   */
  public void showIdeasDialog()
  {
    long listId = ((ChristmasGiftsApp) context.getApplicationContext()).getCurrentListId();
    String emptyHtml = "<html><body>"  + context.getResources().getString(R.string.NoIdea) + "</body></html>";
    // Ids ticked in the dialog, kept unique; read when a button is pressed.
    final ArrayList<Long> selected = new ArrayList<>();
    Cursor cs;
    String[] persons;
    long[] personIds;
    boolean[] isChecked;
    
    cs = context.getContentResolver().query(GiftsProvider.personsUri, 
                      new String[] {"DISTINCT pers_name", "pers_id"},
                      "gift_list_id=" + listId, 
                      null, 
                      "gift_store ASC,pers_name ASC");
    
    // Arrays are sized from getCount and filled by cursor position, so dialog item i matches
    // personIds[i].
    if(cs.getCount() > 0)
    {
      persons = new String[cs.getCount()];
      personIds = new long[cs.getCount()];
      isChecked = new boolean[cs.getCount()];
      while(cs.moveToNext())
      {
        persons[cs.getPosition()] = cs.getString(0);
        personIds[cs.getPosition()] = cs.getLong(1);
        isChecked[cs.getPosition()] = false;
      }
      
      
      DialogHelper.createMultiChoiceDialog(
          context, 
          R.string.ForWho, 
          persons, 
          isChecked, 
          "All",
          new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              // Positive with nothing ticked does nothing; the neutral button passes null,
              // dropping the person filter.
              if(which == DialogInterface.BUTTON_POSITIVE && !selected.isEmpty())
              {
                // Ids are joined by commas for the pers_id IN clause, e.g. 3 and 7 give "3,7".
                printHtml(buildIdeasHtml(listId, TextUtils.join(",", selected)));
              }
              else if(which == DialogInterface.BUTTON_NEUTRAL)
              {
                printHtml(buildIdeasHtml(listId, null));
              }
            }
          },
          new DialogInterface.OnMultiChoiceClickListener() {
        
        @Override
        public void onClick(DialogInterface dialog, int which, boolean isChecked) {
          Long p = personIds[which];
          if (isChecked) {
            if(!selected.contains(p))
            {
              selected.add(p);
            }
          } else if (selected.contains(p)) {
            // p is a boxed Long, so remove(Object) drops the matching element, not an index.
            selected.remove(p);
          }          
        }
      }).show();
    }
    else
    {
      printHtml(emptyHtml);
    }
    // The listeners use only the arrays, so the cursor can be closed while the dialog is open.
    cs.close();
  }
  
  /**
   * Same flow as showIdeasDialog but over distinct gift_taken_by names; selections are the name
   * strings.
   */
  public void showTakenByDialog()
  {
    long listId = ((ChristmasGiftsApp) context.getApplicationContext()).getCurrentListId();
    String emptyHtml = "<html><body>"  + context.getResources().getString(R.string.EmptyList) + "</body></html>";
    final ArrayList<String> selected = new ArrayList<>();
    Cursor cs;
    String[] persons;
    boolean[] isChecked;
    
    cs = context.getContentResolver().query(GiftsProvider.personsUri, 
                      new String[] {"DISTINCT gift_taken_by"},
                      "gift_list_id=" + listId + " AND gift_taken_by IS NOT NULL", 
                      null, 
                      "gift_store ASC,pers_name ASC");
    
    if(cs.getCount() > 0)
    {
      persons = new String[cs.getCount()];
      isChecked = new boolean[cs.getCount()];
      while(cs.moveToNext())
      {
        persons[cs.getPosition()] = cs.getString(0);
        isChecked[cs.getPosition()] = false;
      }
      
      
      DialogHelper.createMultiChoiceDialog(
          context, 
          R.string.TakenBy, 
          persons, 
          isChecked, 
          "All",
          new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              if(which == DialogInterface.BUTTON_POSITIVE && !selected.isEmpty())
              {
                // Quote each name as an SQL string literal for the IN clause
                ArrayList<String> quoted = new ArrayList<>();
                for (String name : selected)
                {
                  quoted.add(DatabaseUtils.sqlEscapeString(name));
                }
                // e.g. names Ann and Bob become 'Ann','Bob' in the IN list.
                printHtml(buildTakenHtml(listId, TextUtils.join(",", quoted)));
              }
              else if(which == DialogInterface.BUTTON_NEUTRAL)
              {
                printHtml(buildTakenHtml(listId, null));
              }
            }
          },
          new DialogInterface.OnMultiChoiceClickListener() {
        
        @Override
        public void onClick(DialogInterface dialog, int which, boolean isChecked) {
          String p = persons[which];
          if (isChecked) {
            if(!selected.contains(p))
            {
              selected.add(p);
            }
          } else if (selected.contains(p)) {
            // Strings match by equals, so unticking removes the first equal name.
            selected.remove(p);
          }          
        }
      }).show();
    }
    else
    {
      printHtml(emptyHtml);
    }
    cs.close();
  }
  
  /**
   * Lists taken gifts of the list ordered and grouped by column 10; who, when not null, must
   * already be a comma-separated list of SQL literals for the gift_taken_by IN clause.
   */
  public String buildTakenHtml(long listId, String who)
  {
    String ret;
    Cursor cs;
    int count = 0;
    String taker = null;
    NumberFormat nf = NumberFormat.getCurrencyInstance();
    nf.setCurrency(((ChristmasGiftsApp) context.getApplicationContext()).getCurrency());
    
    ret = buildHeader(context.getResources().getString(R.string.WhoTakeWhat));
    
    
    cs = context.getContentResolver().query(GiftsProvider.personsUri, 
                      ToDoToBuyFragment.PROJECTION, 
                      "gift_taken_by IS NOT NULL AND gift_list_id=" + listId + (who == null ? "" : " AND gift_taken_by IN (" + who + ")"), 
                      null, 
                      "gift_taken_by ASC");
    while(cs.moveToNext())
    {
      AppLog.debug("PrintHelper", "Who " + cs.getString(10));
      count++;
      // A change in column 10 starts a new group, with the same padding rule as buildToBuyHtml.
      if(  taker == null || cs.getString(10).compareTo(taker) != 0)
      {
        taker = cs.getString(10);
        if(count % 2 == 0)
        {
          ret += "<td></td><td></td></tr>";
          count--;
        }
        ret += "<tr><td colspan=\"4\"><br/><h2>" + taker + "</h2></td></tr>";
      }
      String pic = imageTag(cs.getBlob(6));
      // Column 9 is added after " : " only when not null.
      String desc = "<strong>" + cs.getString(3) + "</strong><br/>" + 
          cs.getString(1) + "<br/>" + (cs.isNull(9) ? "" : " : " + cs.getString(9)) +
          nf.format(cs.getFloat(5));
      if(count % 2 == 1)
      {//left side
        ret += "<tr><td>" + pic + "</td><td>" + desc+"</td>";
      }
      else
      {//right side       
        ret += "<td>" + pic + "</td><td>" + desc+"</td></tr>";
      }
    }
    cs.close();
    if(count % 2 == 1)
    {
      ret += "<td></td><td></td></tr>";
    }
    ret += "</table></body></html>";
    
    return ret;
  }
  
  /**
   * Lists idea gifts of the list ordered and grouped by column 1; pers, when not null, is a
   * comma-separated id list for the pers_id IN clause.
   */
  public String buildIdeasHtml(long listId, String pers)
  {
    String ret;
    Cursor cs;
    int count = 0;
    String pers_name = null;
    NumberFormat nf = NumberFormat.getCurrencyInstance();
    nf.setCurrency(((ChristmasGiftsApp) context.getApplicationContext()).getCurrency());
    
    AppLog.debug("PrintHelper", "Generate ideas HTML for "+(pers == null ? "All" : pers));
    
    ret = buildHeader(context.getResources().getString(R.string.MyIdeasForChristmas));
    
    cs = context.getContentResolver().query(GiftsProvider.personsUri, 
                      ToDoToBuyFragment.PROJECTION, 
                      "gift_is_idea=1 AND gift_list_id=" + listId + (pers == null ? "" : " AND pers_id IN (" + pers + ")"), 
                      null, 
                      "pers_name ASC");
    while(cs.moveToNext())
    {
      AppLog.debug("PrintHelper", "Who " + cs.getString(1));
      count++;
      if(  pers_name == null || cs.getString(1).compareTo(pers_name) != 0)
      {
        pers_name = cs.getString(1);
        if(count % 2 == 0)
        {
          ret += "<td></td><td></td></tr>";
          count--;
        }
        ret += "<tr><td colspan=\"4\"><h2>" + pers_name + "</h2></td></tr>";
      }
      String pic = imageTag(cs.getBlob(6));
      // Here column 9 takes the second line, with the NoStoreDefined fallback.
      String desc = "<strong>" + cs.getString(3) + "</strong><br/>" + 
          (cs.isNull(9) ? context.getResources().getString(R.string.NoStoreDefined) : cs.getString(9)) + "<br/>" +          
          nf.format(cs.getFloat(5));
      if(count % 2 == 1)
      {//left side
        ret += "<tr><td>" + pic + "</td><td>" + desc+"</td>";
      }
      else
      {//right side       
        ret += "<td>" + pic + "</td><td>" + desc+"</td></tr>";
      }
    }
    cs.close();
    if(count % 2 == 1)
    {
      ret += "<td></td><td></td></tr>";
    }
    ret += "</table></body></html>";
    
    return ret;
  }
  
  /**
   * Inlines the bytes as a base64 JPEG data URL, 50 pixels wide, so the page needs no external
   * files; null or empty input gives an empty string.
   */
  public final String imageTag(byte[] imageContent)
  {
    if(imageContent == null || imageContent.length == 0)
    {
      return "";
    }
    return "<img src=\"data:image/jpg;base64," + Base64.encodeToString(imageContent, Base64.DEFAULT) + "\" width=\"50\" alt=\"\" />";
    
  }
}
