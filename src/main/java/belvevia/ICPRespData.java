package belvevia;

/*
Response data of the ICP Protocol
 */
public class ICPRespData
{
	public ICPRespData()
	{

	}

	public ICPRespData(ICPRespData dat)
	{
		ID=dat.ID;
		data=dat.data;
	}

	byte[] ID=new byte[3];
	byte[] data =null;
}
