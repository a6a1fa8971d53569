/*
 * Finds the time slots offered for a date at a given location. getTimeSlotByDate tests the
 * location against each named sector's stored shape through isLocationWithinShape and queries the
 * repository with the first sector that matches. Locations and shapes are JSON strings parsed with
 * Jackson. Polygons and rectangles are tested with java.awt geometry using longitude as x and
 * latitude as y, while a polyline counts a point as inside when it lies within a fixed distance of
 * any segment.
 */
package com.velverio.usr.service;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.velverio.usr.model.Sector;
import com.velverio.usr.model.Timeslot;
import com.velverio.usr.repository.TimeSlotRepository;

import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TimeSlotService {

    @Autowired
    private TimeSlotRepository repository;
  
     @Autowired
    private SectorService sectorService;   

    public List<Timeslot> getAllTimeSlots() {
        return repository.findAll();
    }

    public Timeslot getTimeSlotById(Long id) {
        return repository.findById(id).orElse(null);
    }

    /**
     * The location is a JSON object with "lat" and "long" keys. Sectors are tried in the order
     * getAllSectorNames returns them and the loop stops at the first match, so overlapping sectors
     * resolve to the earlier one.
     */
    public List<Timeslot> getTimeSlotByDate(Date date,  String location) throws JsonProcessingException {
        List<String> sectors = sectorService.getAllSectorNames();
        String sectorIn = null;

        System.out.println(sectors);

        for (String sector : sectors) {
            if (isLocationWithinShape(location, sector)) {
                sectorIn = sector;
                break;
            }
        }
        
        System.out.println(sectorIn);


    // A location in no sector yields an immutable empty list without querying the repository.
    if (sectorIn == null) {
        System.out.println(Collections.emptyList());
        return Collections.emptyList(); // Return an empty list if sectorIn is not found
    }

        List<Timeslot> list = repository.findTimeslotsBelowMax(date, sectorIn);
        System.out.println(list);
        return list;
    }

    public Timeslot createTimeSlot(Timeslot timeSlot) {
        return repository.save(timeSlot);
    }

    public void deleteTimeSlot(Long id) {
        repository.deleteById(id);
    }

    /**
     * Returns false for an unknown sector name or an unknown shape type; a malformed location or
     * shape string throws JsonProcessingException to the caller.
     */
    public boolean isLocationWithinShape(String location, String sectorName) throws JsonProcessingException {
        Sector sector = sectorService.getSectorByName(sectorName);
        if (sector == null) {
            // Handle sector not found
            return false;
        }

        ObjectMapper objectMapper = new ObjectMapper();
        Map<String, Double> locationMap = objectMapper.readValue(location, Map.class);

        double lat = locationMap.get("lat");
        // The location uses the key "long" while stored shapes use "lng"; a missing key unboxes
        // null and throws NullPointerException.
        double lng = locationMap.get("long");

        String shapeType = sector.getType();
        String shapeData = sector.getSector();

        // Shape types match case-insensitively, so "Polygon" and "POLYGON" both take the polygon
        // branch.
        switch (shapeType.toLowerCase()) {
            case "polygon":
                List<Map<String, Double>> polygon = objectMapper.readValue(shapeData, List.class);
                return isPointInPolygon(lat, lng, polygon);
            case "rectangle":
                Map<String, Map<String, Double>> rectangle = objectMapper.readValue(shapeData, Map.class);
                return isPointInRectangle(lat, lng, rectangle);
            case "polyline":
                List<Map<String, Double>> polyline = objectMapper.readValue(shapeData, List.class);
                return isPointNearPolyline(lat, lng, polyline);
            default:
                // Handle unknown shape type
                return false;
        }
    }

    /**
     * Vertices are visited in list order, so the list must trace the outline; closePath joins the
     * last vertex back to the first.
     */
    private boolean isPointInPolygon(double lat, double lng, List<Map<String, Double>> polygon) {
        Path2D path = new Path2D.Double();
        boolean first = true;

        for (Map<String, Double> point : polygon) {
            if (first) {
                path.moveTo(point.get("lng"), point.get("lat"));
                first = false;
            } else {
                path.lineTo(point.get("lng"), point.get("lat"));
            }
        }

        path.closePath();

        // Arguments are passed as (lng, lat) to match the x and y order used when building the
        // path.
        return path.contains(lng, lat);
    }

    /**
     * Both corners must be present. The rectangle starts at the south-west corner, and its width
     * and height are the corner differences: south-west (lat 6.90, lng 79.85) and north-east
     * (6.95, 79.90) give x 79.85, y 6.90 and a 0.05 by 0.05 box, which contains lat 6.92, lng
     * 79.87.
     */
    private boolean isPointInRectangle(double lat, double lng, Map<String, Map<String, Double>> rectangle) {
        Map<String, Double> northEast = rectangle.get("northEast");
        Map<String, Double> southWest = rectangle.get("southWest");

        Rectangle2D rect = new Rectangle2D.Double(
                southWest.get("lng"), 
                southWest.get("lat"), 
                northEast.get("lng") - southWest.get("lng"), 
                northEast.get("lat") - southWest.get("lat")
        );

        // Rectangle2D.contains includes the south and west edges but not the north and east ones.
        // A north-east longitude below the south-west one gives a negative width that contains no
        // point.
        return rect.contains(lng, lat);
    }

    /**
     * Each adjacent pair of vertices forms a segment, and the first segment within range returns
     * true; a polyline with fewer than two points has no segments and returns false.
     */
    private boolean isPointNearPolyline(double lat, double lng, List<Map<String, Double>> polyline) {
        // Maximum distance, in degrees, for a point to count as on the polyline
        double threshold = 0.0001;

        for (int i = 0; i < polyline.size() - 1; i++) {
            Map<String, Double> start = polyline.get(i);
            Map<String, Double> end = polyline.get(i + 1);

            if (isPointNearLineSegment(lat, lng, start.get("lat"), start.get("lng"), end.get("lat"), end.get("lng"), threshold)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Works in plain degree space with latitude as x and longitude as y, weighting both equally.
     * For segment (0, 0) to (0, 0.001) and point (0.00005, 0.0005), t is 0.5, the closest point is
     * (0, 0.0005), and the distance 0.00005 is within 0.0001.
     */
    private boolean isPointNearLineSegment(double px, double py, double x1, double y1, double x2, double y2, double threshold) {
        double dx = x2 - x1;
        double dy = y2 - y1;

        // Calculate the squared length of the line segment
        double lengthSquared = dx * dx + dy * dy;

        // This check runs before the division below, which would otherwise divide by a zero
        // length.
        if (dx == 0 && dy == 0) {
            // The line segment is a single point
            return distance(px, py, x1, y1) <= threshold;
        }

        // Project the point onto the line segment
        double t = ((px - x1) * dx + (py - y1) * dy) / lengthSquared;
        t = Math.max(0, Math.min(1, t)); // Clamp t to the [0, 1] range

        // Find the closest point on the line segment to the given point
        double closestX = x1 + t * dx;
        double closestY = y1 + t * dy;

        // Calculate the distance between the given point and the closest point on the line segment
        return distance(px, py, closestX, closestY) <= threshold;
    }

    /**
     * Plain Euclidean distance in the same degree units as the threshold.
     */
    private double distance(double x1, double y1, double x2, double y2) {
        return Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
    }
}
