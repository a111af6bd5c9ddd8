/*
 * Holds process-wide, in-memory state: a string-keyed object store, maps of download video beans,
 * search points and download tasks, and the current search word. Only getInstance is synchronized;
 * the maps are plain HashMaps, and the getters return the live maps, so any change made through
 * them is shared. Nothing is persisted.
 */
package com.caldavo.lexvonta.data;

import com.caldavo.lexvonta.data.bean.DownVideoBean;
import com.caldavo.lexvonta.dservice.DownloadInfo;

import java.util.HashMap;
import java.util.Map;

public class DataHolder {

	private static DataHolder instance;
	private Map<String, Object> data = new HashMap<>();
	Map<Long,DownVideoBean> downVideoMap = new HashMap<>();

	Map<String,SearchPoint> searchPointMap = new HashMap<>();

	Map<String,DownloadInfo> taskDownMap = new HashMap<>();

	private String searchWord = "";

	private DataHolder() {

	}

	/**
	 * Synchronized so that concurrent first calls still create only one instance.
	 */
	public static synchronized DataHolder getInstance() {
		if (instance == null) {
			instance = new DataHolder();
		}
		return instance;
	}

	public void addDownMap(DownVideoBean projectBean){
		// Keyed by downTagId, so a bean with the same id replaces the earlier one.
		downVideoMap.put(projectBean.downTagId,projectBean);
	}

	public void addTaskDownMap(String url ){
		// Each call stores a fresh DownloadInfo, replacing any existing entry and its state for
		// that url.
		taskDownMap.put(url,new DownloadInfo());
	}

	public Map<Long, DownVideoBean> getDownVideoBeanMap(){
		return downVideoMap;
	}

	public SearchPoint getSearchPoint(String word){
		// Get-or-create: an unknown word gets a new SearchPoint that is registered in the map, so
		// later calls with the same word return that same object.
		SearchPoint searchPoint = searchPointMap.get(word);
		if(searchPoint==null){
			searchPoint = new SearchPoint();
			searchPoint.setWord(word);
			searchPointMap.put(word,searchPoint);
		}
		return searchPoint;
	}

	public Map<String, SearchPoint> getSearchPointMap() {
		return searchPointMap;
	}

	public String getSearchWord() {
		return searchWord;
	}

	public Map<String, DownloadInfo> getTaskDownMap() {
		return taskDownMap;
	}

	public int getTaskDownSize(){
		return taskDownMap.size();
	}

	public void putSearchPoint(SearchPoint searchPoint){
		// Keyed by the point's own word, overwriting any point already stored for it.
		searchPointMap.put(searchPoint.getWord(),searchPoint);
	}

	public void remove(String id) {
		data.remove(id);
	}

	public void removeMap(long id){
		downVideoMap.remove(id);
	}

	public void removeSearchPointMap(String word){
		searchPointMap.remove(word);
	}

	public void removeTaskDownMap(String url){
		taskDownMap.remove(url);
	}

	public Object retrieve(String id) {
		// Returns null both for a missing id and for an id stored with a null value.
		Object o = data.get(id);
		if (o != null) {
			return o;
		} else {
			return null;
		}
	}

	public void save(String id, Object value) {
		data.put(id, value);
	}

	public void setSearchWord(String searchWord) {
		this.searchWord = searchWord;
	}
}
