// Stand-in for the app's backend server (see StubServer): the arithmetic behind route scores,
// route distances and the distance-weighted averages. No formula exists in the app, so these are the
// stand-in's own: scores from the ride's acceleration classes, averages weighted by route distance.
package stubserver;

import com.drarilin.whoosh.exchange.AcceleroDataType;
import com.drarilin.whoosh.exchange.Classification;
import com.drarilin.whoosh.exchange.PointInTime;
import com.drarilin.whoosh.exchange.Route;

import java.util.ArrayList;
import java.util.List;

final class Scores
{
  /** The app bins |a_xy| into 20 classes of 0.35 m/s²; class 19 is everything from 6.65 up. */
  static final int CLASSES = 20;
  static final double CLASS_WIDTH = 0.35;
  /** The app's own "harsh" threshold (3.5 m/s²) is class 10; classes 5..9 count as brisk. */
  static final int HARSH_CLASS = 10, BRISK_CLASS = 5;
  /** Score given when a ride carries no acceleration information at all: the app's average driver. */
  static final int NO_DATA_SCORE = 50;

  private Scores() {}

  /** Overall, energy and safety (integers 0..100) from the ride's acceleration histogram. */
  static Classification classify(Route route)
  {
    double[] h = histogramFromAccelero(route);
    if (sum(h) == 0)
      h = histogramFromWaypoints(route.getWayPoints());
    double n = sum(h);

    Classification c = new Classification();
    List<String> advice = new ArrayList<String>();
    if (n == 0) {
      c.setSafetyScore(NO_DATA_SCORE);
      c.setEnergyScore(NO_DATA_SCORE);
      c.setOverallScore(NO_DATA_SCORE);
      advice.add("Not enough data to score this ride.");
      c.setAdvice(advice);
      return c;
    }
    double harsh = 0, brisk = 0, mean = 0;
    for (int i = 0; i < CLASSES; i++) {
      if (i >= HARSH_CLASS) harsh += h[i];
      else if (i >= BRISK_CLASS) brisk += h[i];
      mean += h[i] * CLASS_WIDTH * (i + 0.5);
    }
    harsh /= n; brisk /= n; mean /= n;
    int safety = (int) Math.round(100 * (1 - Math.min(1, 2 * harsh + 0.5 * brisk)));
    int energy = (int) Math.round(100 * (1 - Math.min(1, mean / (HARSH_CLASS * CLASS_WIDTH))));
    c.setSafetyScore(safety);
    c.setEnergyScore(energy);
    c.setOverallScore((int) Math.round((safety + energy) / 2.0));
    if (harsh > 0.05) advice.add("Brake and accelerate more gently: " + Math.round(harsh * 100) + "% of the samples were harsh.");
    if (energy < 70) advice.add("Anticipate traffic to keep a steady speed and save fuel.");
    if (advice.isEmpty()) advice.add("Smooth ride, keep it up.");
    c.setAdvice(advice);
    return c;
  }

  /**
   * The uploaded ONE_D histogram. The app doubles its counters at every save and casts them to
   * int, so only the shares mean anything and negative (overflowed) values count as 0.
   */
  private static double[] histogramFromAccelero(Route route)
  {
    double[] h = new double[CLASSES];
    if (route.getAcceleroData() == null || route.getAcceleroData().getDataType() != AcceleroDataType.ONE_D
        || route.getAcceleroData().getValues() == null)
      return h;
    List<Integer> values = route.getAcceleroData().getValues();
    for (int i = 0; i < values.size(); i++) {
      Integer v = values.get(i);
      if (v != null && v > 0)
        h[Math.min(i, CLASSES - 1)] += v;
    }
    return h;
  }

  /** Fallback: accelerations from the speed change between consecutive waypoint legs. */
  private static double[] histogramFromWaypoints(List<PointInTime> points)
  {
    double[] h = new double[CLASSES];
    if (points == null) return h;
    for (int i = 0; i + 2 < points.size(); i++) {
      PointInTime a = points.get(i), b = points.get(i + 1), c = points.get(i + 2);
      double dt1 = (b.getTimestamp().getTime() - a.getTimestamp().getTime()) / 1000.0;
      double dt2 = (c.getTimestamp().getTime() - b.getTimestamp().getTime()) / 1000.0;
      if (dt1 <= 0 || dt2 <= 0) continue;
      double v1 = metres(a, b) / dt1, v2 = metres(b, c) / dt2;
      double acc = Math.abs(v2 - v1) / ((dt1 + dt2) / 2);
      h[Math.min(CLASSES - 1, (int) (acc / CLASS_WIDTH))]++;
    }
    return h;
  }

  private static double sum(double[] h)
  {
    double s = 0;
    for (double v : h) s += v;
    return s;
  }

  /** Length of the track in whole metres (haversine between consecutive waypoints). */
  static long distance(List<PointInTime> points)
  {
    double total = 0;
    for (int i = 0; i + 1 < points.size(); i++)
      total += metres(points.get(i), points.get(i + 1));
    return Math.round(total);
  }

  /** Great-circle distance; lat and lon are microdegrees as the app sends them. */
  static double metres(PointInTime a, PointInTime b)
  {
    double lat1 = Math.toRadians(a.getLat() / 1e6), lat2 = Math.toRadians(b.getLat() / 1e6);
    double dLat = lat2 - lat1, dLon = Math.toRadians((b.getLon() - a.getLon()) / 1e6);
    double s = Math.sin(dLat / 2) * Math.sin(dLat / 2)
        + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
    return 2 * 6371000.0 * Math.asin(Math.min(1, Math.sqrt(s)));
  }

  /**
   * Distance-weighted mean of the routes' scores, as the app's own SUM(distance/total*score);
   * a plain mean when all distances are 0. Null when there is no scored route.
   */
  static Classification average(List<Route> routes)
  {
    double weight = 0, overall = 0, energy = 0, safety = 0;
    int count = 0;
    for (Route r : routes)
      if (r.getClassification() != null) {
        count++;
        weight += r.getDistance();
      }
    if (count == 0) return null;
    for (Route r : routes) {
      Classification c = r.getClassification();
      if (c == null) continue;
      double w = weight > 0 ? r.getDistance() / weight : 1.0 / count;
      overall += w * c.getOverallScore();
      energy += w * c.getEnergyScore();
      safety += w * c.getSafetyScore();
    }
    Classification avg = new Classification();
    avg.setOverallScore((int) Math.round(overall));
    avg.setEnergyScore((int) Math.round(energy));
    avg.setSafetyScore((int) Math.round(safety));
    return avg;
  }
}
