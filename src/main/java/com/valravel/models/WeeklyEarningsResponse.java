package com.valravel.models;

import java.util.List;

/**
 * Reply of the weekly and the monthly earnings requests: the period's totals in final_data and one
 * chart point per day in graph_data.
 */
public class WeeklyEarningsResponse {

    private boolean status;
    private String message;
    private FinalData final_data;
    private List<GraphData> graph_data;

    public boolean isStatus() {
        return status;
    }

    public FinalData getFinal_data() {
        return final_data;
    }

    public List<GraphData> getGraph_data() {
        return graph_data;
    }
}
