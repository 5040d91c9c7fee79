/*
 * Serializable value holder for one topic name, which also serves as its primary key, so topic
 * data can be passed to and from the Topic entity.
 */
package ssd.mse.server.ejb;

import java.io.Serializable;

/**
 * This is a simple data class which is used to transfer TopicBean data 
 *
 */
public class TopicData implements Serializable {

	private String topic_nm;

	public TopicData() {}

	public TopicData(String topic_nm)
	{
		setTopic_nm(topic_nm);
	}

	public TopicData(TopicData otherData)
	{
		setTopic_nm(otherData.getTopic_nm());
	}

	public String getPrimaryKey()
	{
		return getTopic_nm();
	}

	public String getTopic_nm()
	{	return topic_nm;	}

	public void setTopic_nm(String topic_nm)
	{ this.topic_nm = topic_nm;	}

	public String toString()
	{
		StringBuffer str = new StringBuffer("{");
		str.append(new StringBuffer("topic_nm=").append(getTopic_nm()).toString());
		str.append('}');
		return str.toString();
	}

	/**
	 * Two TopicData are equal when both names are null or the names match by String.equals; any
	 * other type, including null, compares unequal.
	 */
	public boolean equals(Object pOther)
	{
		if (pOther instanceof TopicData)
		{
			TopicData lTest = (TopicData) pOther;
			boolean lEquals = true;
			if (this.topic_nm == null)
			{
				lEquals = lEquals && (lTest.topic_nm == null);
			}
			else
			{
				lEquals = lEquals && this.topic_nm.equals(lTest.topic_nm);
			}
			return lEquals;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Consistent with equals: a null name hashes to 37*17 = 629, otherwise 629 plus the name's
	 * hash.
	 */
	public int hashCode()
	{
		int result = 17;
		result = 37*result + ((this.topic_nm != null) ? this.topic_nm.hashCode() : 0);
		return result;
	}

}
